/*
 * Serves several callers through two untyped fields, owner and dlg, which each method casts to its
 * own types, so a holder may only be used through the methods that match what it was built with; a
 * mismatch throws ClassCastException. Uses cover a billing acknowledgement, message send results
 * and replies, shader uniform uploads on a GlFilter, and a spinning loading indicator. The Context
 * constructor builds the view that setLoadingVisible drives; the GlFilter one prepares the uniform
 * setters.
 */
package app.billing;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.w_2;
import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.gl.filter.ShaderProgram;
import com.prilaren.feedback.message.TalkManager;

import app.ads.ClickHandler;
import app.messaging.MessageSendCallback;
import app.feedback.FeedbackCallbacks;
import app.work.BillingCallback;

import java.util.LinkedList;
import java.util.List;

public final class CallbackHolder implements MessageSendCallback {

    public final Object owner;

    public final Object dlg;

    public CallbackHolder(final Object owner, final Object dlg) {
        super();
        this.owner = owner;
        this.dlg = dlg;
    }

    public final void onAcknowledge(final i_2 status) {

        Log.w("BillingHelper", new StringBuilder().append("ack code: ").append(status.a).append(", msg: ").append(status.b).toString());

        final g_2 helper = (g_2) owner;

        // This runs before the two fields are reset, so p0_2.B is handed the b_3 value that was
        // set.
        p0_2.B(new PurchaseWrapper((Purchase) dlg), helper.b_3);

        helper.a = "";
        helper.b_3 = "";
    }

    @Override
    public final void onSendResult(final boolean exit) {

        final FeedbackCallbacks cnsl = (FeedbackCallbacks) owner;

        // Nothing is posted to the UI thread when the activity is finishing or destroyed, or when
        // exit is true.
        if (!cnsl.activity.isDestroyedOrFinishing() && !exit)
            cnsl.activity.runOnUiThread(new w_2(this, 22));
    }

    public final void addMessages(final List talks, final boolean success) {

        if(!success) {

            final TalkManager playListManager = (TalkManager) owner;

            // Locking the TalkManager makes the lazy list creation and the append one step for any
            // other code locking the same object.
            synchronized (playListManager) {

                if (talks != null) {

                    if (talks.size() != 0) {

                        if (playListManager.keywordReplies == null)
                            playListManager.keywordReplies = new LinkedList<>();

                        playListManager.keywordReplies.addAll(talks);
                    }
                }
            }
        }

        // The send result reaches dlg, when set, before the replies are shown below.
        if((MessageSendCallback)dlg != null) ((MessageSendCallback)dlg).onSendResult(success);

        // The replies follow the sent message in the chat.
        if (!success && talks != null && !talks.isEmpty()) ((TalkManager) owner).showMessages(talks);
    }

    public final void setFloatUniform(final String sl, final float valueWhenSnapped) {

        final GlFilter o = (GlFilter)owner;

        // The location is looked up by name on every call, and glUniform writes to whichever
        // program is current on the calling thread's GL context.
        android.opengl.GLES20.glUniform1f(o.getProgram().getUniformLocation(sl), valueWhenSnapped);
    }

    public final void setVectorUniform(final String sl, final float[] params, final int dimen) {

        h_2.g(params, "params");

        // Integer division counts whole vectors: 7 floats at dimen 3 give 2 and the last float is
        // ignored; fewer floats than dimen give 0 and return. A dimen of 0 throws
        // ArithmeticException.
        final int unit = params.length / dimen;
        if (unit <= 0) return;

        final GlFilter o = (GlFilter)owner;

        // A dimen outside 1 to 4 uploads nothing. For 2 to 4 both branches make the same call with
        // count unit, e.g. 8 floats at dimen 4 set a vec4 array of 2.
        switch (dimen) {

            case 2: {

                if (unit == 1) {
                    final ShaderProgram program = o.getProgram();
                    int p = program.getUniformLocation(sl);

                    android.opengl.GLES20.glUniform2fv(p, unit, params, 0);
                } else {
                    final ShaderProgram program = o.getProgram();
                    float f1 = params[0], f2 = params[1];
                    android.opengl.GLES20.glUniform2fv(program.getUniformLocation(sl), unit, params, 0);
                }
                break;
            }

            case 3: {

                if (unit == 1) {
                    final ShaderProgram program = o.getProgram();
                    int p = program.getUniformLocation(sl);

                    android.opengl.GLES20.glUniform3fv(p, unit, params, 0);
                } else {
                    final ShaderProgram program = o.getProgram();
                    float f1 = params[0], f2 = params[1], f3 = params[2];
                    android.opengl.GLES20.glUniform3fv(program.getUniformLocation(sl), unit, params, 0);
                }
                break;
            }

            case 4: {

                if (unit == 1) {
                    final ShaderProgram program = o.getProgram();
                    int p = program.getUniformLocation(sl);

                    android.opengl.GLES20.glUniform4fv(p, unit, params, 0);
                } else {
                    final ShaderProgram program = o.getProgram();
                    float f1 = params[0], f2 = params[1], f3 = params[2], f4 = params[3];
                    android.opengl.GLES20.glUniform4fv(program.getUniformLocation(sl), unit, params, 0);
                }
                break;
            }

            case 1: {
                final ShaderProgram program = o.getProgram();
                int p = program.getUniformLocation(sl);

                // Here the count is the whole array length, one float per element.
                android.opengl.GLES20.glUniform1fv(p, params.length, params, 0);
                break;
            }
        }
    }

    public final void setLoadingVisible(final boolean visible) {

        ((View)dlg).setVisibility(visible ? 0 : 8);
        ((View)dlg).setOnClickListener(new ClickHandler(this, 3));

        if (visible) {

            // No new rotation starts while one is attached, so repeated show calls do not restart
            // it.
            if (((ImageView) owner).getAnimation() == null) {

                final Animation rotate_a = AnimationUtils.loadAnimation(((ImageView) owner).getContext(), R.anim.adlib_anim_rotate);

                rotate_a.setInterpolator(new LinearInterpolator());

                ((ImageView) owner).startAnimation(rotate_a);
            }
        } else ((ImageView) owner).clearAnimation();
    }

    public CallbackHolder(final Context context, final ViewGroup group) {

        // Inflated without attaching, then added to group explicitly; owner becomes the ImageView
        // with id iv_process inside that view.
        this.dlg = LayoutInflater.from(context).inflate(R.layout.adlib_view_loading, group, false);
        group.addView((View)dlg);
        this.owner = ((ImageView) ((View)dlg).findViewById(R.id.iv_process));
    }

    public CallbackHolder(final GlFilter filter) {
        this.owner = filter;
        // dlg becomes a BillingCallback built with this holder and 3.
        this.dlg = new BillingCallback(this, 3);
    }

}
