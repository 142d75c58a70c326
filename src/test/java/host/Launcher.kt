package host

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: runs the app on a Robolectric phone and takes plain commands from
 * standard input, one a line:
 *   tap TEXT-OR-ID | type ID TEXT | back | wait [MS] | scroll ID POSITION | show | quit
 *   push KEY=VALUE ... | notification | allow | deny | pick FILE | scan TEXT | restart | rotate
 *   pull [ID] | stars [ID] N   (tap ID/N taps an icon with neither id nor word, as printed)
 * After each step it prints the top activity and fragments and the visible texts with their view
 * ids (Compose texts too; tap reaches them), and writes the screen to target/screens/NN.png; then
 * the pages to pull, rating bars, icons, web pages, and the toasts, taps on disabled views and intents to other
 * apps since the last step.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun run() {
        val host = PhoneHost()
        var step = 0
        // Latin digits in the file names, whatever language the app set as the default.
        fun show() = print(host.show(File("target/screens/%02d.png".format(java.util.Locale.ROOT, step++))) + host.sinceLastStep())
        host.launch()
        show()
        // The phone lives on while the user thinks: it settles (draws its frames) between commands.
        val lines = java.util.concurrent.LinkedBlockingQueue<String>()
        Thread { System.`in`.bufferedReader().forEachLine { lines.put(it) }; lines.put("quit") }.apply { isDaemon = true }.start()
        while (true) {
            print("> ")
            var next = lines.poll()
            while (next == null) { host.settle(100); next = lines.poll() }
            val line = next.trim()
            if (line.isEmpty()) continue
            val cmd = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            val ok = when (cmd) {
                "tap" -> host.tapIcon(rest) || host.tap(rest)
                "type" -> host.type(rest.substringBefore(' '), rest.substringAfter(' ', ""))
                "back" -> { host.back(); true }
                "wait" -> { host.settle(rest.toLongOrNull() ?: 1000); true }
                "scroll" -> host.scroll(rest.substringBefore(' '), rest.substringAfter(' ').toIntOrNull() ?: 0)
                "show" -> true
                "push" -> { host.push(pushData(rest)); true }
                "notification" -> host.tapNotification()
                "allow", "deny" -> host.answerPermission(cmd == "allow")
                "pick" -> File(rest).isFile.also { if (it) host.pick(File(rest)) }
                "scan" -> host.scan(rest)
                "restart" -> { host.restart(); true }
                "rotate" -> { host.rotate(); true }
                "pull" -> host.pull(rest)
                "stars" -> rest.substringAfterLast(' ').toIntOrNull()?.let { host.stars(rest.substringBeforeLast(' ', ""), it) } ?: false
                "quit" -> break
                else -> { println("commands: tap, type, back, wait, scroll, show, push, notification, allow, deny, pick, scan, restart, rotate, pull, stars, quit"); continue }
            }
            if (!ok) println("not found: $rest")
            show()
        }
        host.close()
    }

    /** A push line's data: KEY=VALUE words; a word without '=' goes on the value before it (values with spaces). */
    private fun pushData(words: String): Map<String, String> {
        val data = LinkedHashMap<String, String>()
        var key: String? = null
        for (word in words.split(' ').filter { it.isNotEmpty() }) {
            if ('=' in word) { key = word.substringBefore('='); data[key] = word.substringAfter('=') }
            else if (key != null) data[key] = data[key] + " " + word
        }
        return data
    }
}
