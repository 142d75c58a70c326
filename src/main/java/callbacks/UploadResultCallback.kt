package callbacks

/** The feedback form's upload-result role (kind 26: records the uploaded file's server name). */
typealias UploadResultCallback = activeoffer.ResultCallback
