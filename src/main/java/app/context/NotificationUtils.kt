/*
 * Gathers unrelated static helpers: a Compose card for one notification row, a Room query pool
 * lookup, an application context holder, an intent retargeting helper and a grid sampler for ZXing
 * bit matrices. The card reads the title, subtitle, date and read state from a possibly null
 * entity and passes taps to the fragment. requireContext works only after appContext has been
 * assigned, and until then it throws. sampleGrid maps the centre of each cell in a dimensionX by
 * dimensionY grid through a perspective transform, pulls border points back inside the image and
 * copies the sampled pixels into a new BitMatrix.
 */
package app.context

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardelia.korek.R
import com.gardelia.korek.data.database.NotificationEntity
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationFragment
import com.google.zxing.NotFoundException
import androidx.room.RoomSQLiteQuery as SqliteQuery
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.PerspectiveTransform

object NotificationUtils {

    /**
     * Must be assigned before requireContext is called, because a null value there means the
     * helpers have not been initialized.
     */
    @JvmField
    var appContext: Context? = null


    @Composable
    @JvmStatic
    fun NotificationCard(
        modifier: Modifier, item: NotificationEntity?, listener: NotificationFragment?
    ) {

        // The whole row is one click target, and the tap goes through even when item is null.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.white_sheet),
                    shape = RectangleShape)
                .padding(2.dp)
                .clickable {
                    // If the listener is null the tap does nothing, and the item is passed on
                    // unchanged, null included.
                    listener?.notificationViewDetails(item)
                },
            contentAlignment = Alignment.CenterStart) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                verticalArrangement = Arrangement.Center
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Box(contentAlignment = Alignment.CenterStart) {

                        // Unread marker
                        item?.also {
                            // The dot appears only for a non-null item that is unread, so a null
                            // item shows no dot.
                            if (!it.isRead) {
                                Box(
                                    modifier = Modifier
                                        .background(color = colorResource(R.color.berry_color),
                                            shape = RoundedCornerShape(200.dp))
                                        .width(8.dp)
                                        .height(8.dp)
                                )
                            }

                        }

                        // A 50dp round card with a transparent container and zero elevation, so
                        // only the image shows and no shadow is drawn.
                        Card(modifier = Modifier.size(50.dp),
                            shape = RoundedCornerShape(50.dp),
                            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)) {
                            Image(painter = painterResource(R.drawable.billing_notification_image),
                                contentDescription = "")
                        }
                    }

                    // weight(1f) gives the text column all the width left between the icon and the
                    // date.
                    Column(modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp),
                        verticalArrangement = Arrangement.Center) {

                        // A null item or a null title renders as an empty string, so the row keeps
                        // its layout.
                        Text(text = item?.title
                            ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Start)

                        Text(text = item?.subTitle
                            ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            fontFamily = FontFamily(Font(2131296258)),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Start)

                    }

                    // align(Alignment.Top) pins the date to the top of the row, while the rest of
                    // the row is centred vertically.
                    Text(text = item?.dateFormatted
                        ?: "",
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .align(Alignment.Top),
                        fontSize = 12.sp)

                }

            }
        }


    }

    @JvmStatic
    fun acquireQuery(argumentCount: Int, query: String): SqliteQuery {
        // Holding the pool's monitor makes the lookup and the removal one step for every thread
        // that also synchronizes on the pool.
        synchronized(SqliteQuery.queryPool) {
            // Reuse the smallest pooled query that can hold the arguments
            val mapEntry = SqliteQuery.queryPool.ceilingEntry(argumentCount)
            if (mapEntry != null) {
                SqliteQuery.queryPool.remove(mapEntry.key)
                val sqliteQuery = (mapEntry.value as SqliteQuery).apply {
                    init(query, argumentCount)
                }
                return sqliteQuery
            }
        }
        // If the pool is empty or has no entry large enough, the query comes from acquire, called
        // outside the lock.
        val sqliteQuery = SqliteQuery.acquire(query, argumentCount)
        return sqliteQuery
    }

    @JvmStatic
    @Throws(NullPointerException::class)
    fun requireContext(): Context {
        return appContext
            ?: throw NullPointerException("Context is null , must init first!")
    }

    @JvmStatic
    fun intentToMainActivity(context: Context, intent: Intent?): Intent {
        // A given intent is retargeted to MainActivity and returned as the same object, while its
        // other extras and flags stay as they were; a null intent gets a new one.
        val mLocalIntent = intent?.setClass(context, MainActivity::class.java) ?: Intent(context, MainActivity::class.java)
        return mLocalIntent
    }

    @JvmStatic
    @Throws(NotFoundException::class)
    fun sampleGrid(image: BitMatrix, dimensionX: Int, dimensionY: Int, transform: PerspectiveTransform): BitMatrix {
        // An empty grid in either direction is rejected, so the BitMatrix is never built with a
        // zero size.
        if (dimensionX <= 0 || dimensionY <= 0) throw NotFoundException.getNotFoundInstance()
        val bits = BitMatrix(dimensionX, dimensionY)
        // Holds one row of interleaved x,y pairs and is reused for every row, because
        // transformPoints overwrites it in place.
        val points = FloatArray(dimensionX * 2)
        for (y in 0 until dimensionY) {
            val max = points.size
            // Sampling at cell centres gives, for dimensionX 3 and row 0, the pairs (0.5,0.5),
            // (1.5,0.5) and (2.5,0.5) before the transform.
            val iValue = y.toFloat() + 0.5f
            var x = 0
            while (x < max) {
                points[x] = (x / 2).toFloat() + 0.5f
                points[x + 1] = iValue
                x += 2
            }
            // Map the sample points through the perspective transform
            // Projective mapping: both coordinates are divided by the same denominator.
            transform.transformPoints(points)
            val width = image.width
            val height = image.height
            // Points one pixel outside the image are moved onto its border, from both ends
            var outside = true
            var xr = 0
            // Walks forward and stops at the first point that needed no clamping; with width 100,
            // x 100.3 truncates to 100 and becomes 99, while x 101.2 throws.
            while (xr < max && outside) {
                val x = points[xr].toInt()
                val y = points[xr + 1].toInt()
                if (x < -1 || x > width || y < -1 || y > height) {
                    throw NotFoundException.getNotFoundInstance()
                }
                outside = false
                if (x == -1) {
                    points[xr] = 0.0f
                    outside = true
                } else if (x == width) {
                    points[xr] = (width - 1).toFloat()
                    outside = true
                }
                if (y == -1) {
                    points[xr + 1] = 0.0f
                    outside = true
                } else if (y == height) {
                    points[xr + 1] = (height - 1).toFloat()
                    outside = true
                }
                xr += 2
            }
            var inside = true
            var xrev = max - 2
            // Repeats the clamping from the last point backward, so both ends of a row that lie
            // slightly outside the image are pulled in.
            while (xrev >= 0 && inside) {
                val x = points[xrev].toInt()
                val y = points[xrev + 1].toInt()
                if (x < -1 || x > width || y < -1 || y > height) {
                    throw NotFoundException.getNotFoundInstance()
                }
                inside = false
                if (x == -1) {
                    points[xrev] = 0.0f
                    inside = true
                } else if (x == width) {
                    points[xrev] = (width - 1).toFloat()
                    inside = true
                }
                if (y == -1) {
                    points[xrev + 1] = 0.0f
                    inside = true
                } else if (y == height) {
                    points[xrev + 1] = (height - 1).toFloat()
                    inside = true
                }
                xrev -= 2
            }
            // Middle points are not checked above, so any ArrayIndexOutOfBoundsException from an
            // out-of-range read becomes NotFoundException.
            try {
                var i = 0
                while (i < max) {
                    if (image.get(points[i].toInt(), points[i + 1].toInt())) {
                        // A set source pixel marks grid column i/2 in the current row y.
                        bits.set(i / 2, y)
                    }
                    i += 2
                }
            } catch (ex: ArrayIndexOutOfBoundsException) {
                throw NotFoundException.getNotFoundInstance()
            }
        }
        return bits
    }


}
