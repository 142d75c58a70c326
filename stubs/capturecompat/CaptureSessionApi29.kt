// Stand-in for the library's internal API-29 content-capture helper that the project's copied
// code calls.
package capturecompat

import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession

object CaptureSessionApi29 {
    @JvmStatic
    fun newAutofillId(session: ContentCaptureSession, parent: AutofillId, virtualId: Long): AutofillId =
        session.newAutofillId(parent, virtualId)
}
