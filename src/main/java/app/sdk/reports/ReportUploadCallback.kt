/*
 * Handles the server reply to a report upload. onCompleted picks a handler by the type given at
 * construction. That handler deletes each sent report from ReportStore by name, but only when the
 * response has no error and its JSON says success is true; otherwise the reports stay stored.
 */
package app.sdk.reports

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import report.ValidReport
import storage.ReportStore
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard
import org.json.JSONException

class ReportUploadCallback(private val validReports: List<ValidReport>, private val type: Int) : GraphRequest.Callback {
  private companion object {
    // Removes the uploaded reports once the server answers without error and with "success" set.
    fun sendCodelessEventCallback(response: GraphResponse, validReports: List<ValidReport>) {
      // While the crash guard marks ReportUploader as crashing, this returns at once and no report
      // is deleted.
      if (CrashGuard.isObjectCrashing(ReportUploader::class.java)) {
        return
      }
      try {
        // A null jsonObject makes the comparison false. A missing or non-boolean "success" key
        // makes getBoolean throw JSONException, which is swallowed below, so nothing is deleted.
        if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
          for (report in validReports) {
            ReportStore.delete(report.name)
          }
        }
      }
      catch (e: JSONException) {
      }
      catch (e: Throwable) {
        // Any other failure goes to the crash guard under ReportUploader instead of reaching the
        // caller.
        CrashGuard.handleThrowable(e, ReportUploader::class.java)
      }
    }

    /**
     * Runs the same success test and deletion as the codeless path, but without the crash guard,
     * so failures other than JSONException propagate.
     */
    fun sendSmartLoginEventCallback(response: GraphResponse, validReports: List<ValidReport>) {
      try {
        if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
          for (report in validReports) {
            ReportStore.delete(report.name)
          }
        }
      }
      catch (e: JSONException) {
      }
    }
  }

  override fun onCompleted(response: GraphResponse) {
    // Type 0 selects the codeless path; every other value, negative ones included, selects the
    // smart-login path.
    when (this.type) {
      0 -> sendCodelessEventCallback(response, this.validReports)
      else -> sendSmartLoginEventCallback(response, this.validReports)
    }
  }
}
