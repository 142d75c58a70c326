package sms

/** Told the text of an SMS that the SMS Retriever handed to the app. */
interface SmsListener {
    fun onSmsReceived(sms: String?)
}
