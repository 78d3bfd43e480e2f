// Stand-in for the app's Google CMP (UMP consent) helper; the consent SDK is not served, so no
// form is ever shown and the status never changes.
package consent

import android.app.Activity
import com.google.android.gms.internal.consent_sdk.y0_2
import kotlinx.coroutines.flow.MutableStateFlow

object GoogleCmpHelper {
    /** Consent information once the consent SDK has answered; null before that. */
    @JvmField
    var consentInformation: y0_2? = null

    /** Emits whenever the consent status may have changed. */
    @JvmField
    val gdprStatusFlow = MutableStateFlow(0)

    /** Shows the privacy options form; onDismissed gets the form error, or null. */
    fun showPrivacyOptionsForm(activity: Activity, onDismissed: (FormError?) -> Unit) {
        onDismissed(FormError(3, "No available form can be built."))
    }
}
