/*
 * Builds a guide layer that darkens everything except a rounded-rectangle hole over an anchor
 * view, and shows a message box below that hole. The constructor builds the hole path from the
 * anchor's position and size. It then inflates the message layout and wires the tv_sure button to
 * detach the overlay. dispatchDraw paints the mask outside the path before drawing the children.
 */
package app.refund;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.changpeng.oldreel.dv.R;
import com.prilaren.utils.ScreenUtils;

public final class RefundGuideOverlay extends FrameLayout {
	
	public final View anchor;
	// 遮罩的Path
	public Path holePath;
	public View sureButton;
	
	/**
	 * Reads the anchor's getX/getY and size only once, so the anchor must already be laid out, and
	 * later moves of the anchor do not shift the hole.
	 */
	public RefundGuideOverlay(@NonNull ViewGroup parent, @NonNull RelativeLayout anchor) {
		super(parent.getContext(), null);
		this.anchor = anchor;
		// anchor左上角坐标，遮罩在anchor的区域挖出圆角矩形洞
		int[] location = {(int) anchor.getX(), (int) anchor.getY()};
		
		// The same 20dp radius is used on both axes, so the hole's corners are circular arcs.
		final int radius = ScreenUtils.dpToPx(20);
		holePath = new Path();
		holePath.addRoundRect(
				new RectF(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight()),
				radius,
				radius,
				Path.Direction.CW
		);
		View overlayView = LayoutInflater.from(getContext()).inflate(R.layout.view_refund_msg_guide, this, false);
		// 引导框放在anchor下方，右边与anchor对齐
		int w = ScreenUtils.dpToPx(260);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The box's top edge sits 10dp below the anchor's bottom edge.
		lp.topMargin = location[1] + anchor.getHeight() + ScreenUtils.dpToPx(10);
		// This right-aligns the 260dp box with the anchor. For example, an anchor at x=100 with
		// width 800 on a 3x density screen gives 900 − 780 = 120px.
		lp.leftMargin = location[0] + anchor.getWidth() - ScreenUtils.dpToPx(260);
		addView(overlayView, lp);
		sureButton = overlayView.findViewById(R.id.tv_sure);
		sureButton.setOnClickListener(
				new RemoveSelfClickListener(this, 0)
		);
		// 除了sureButton外，所有的点击都是消费掉
		setOnClickListener(new RemoveSelfClickListener(this, 1));
	}
	
	// 洞以外的区域画半透明黑色遮罩
	@Override
	public final void dispatchDraw(@NonNull Canvas canvas) {
		canvas.save();
		// The DIFFERENCE clip cuts the hole out, so drawColor with 0xCC000000 (about 80% black)
		// fills only the area around it.
		canvas.clipPath(holePath, Region.Op.DIFFERENCE);
		canvas.drawColor(0xCC000000);
		canvas.restore();
		// save/restore stop the clip from reaching the children, which are drawn after the mask so
		// the message box sits on top of it.
		super.dispatchDraw(canvas);
	}
}
