/*
 * Formats the points message around a number and, when the language index is 1 and the font loads,
 * sets a bold Arabic typeface on the number. The file also holds standalone helpers: a Bundle key
 * check, a Cursor column lookup with backtick and dotted-name fallbacks, a nullable Parcelable
 * read driven by an int flag, and a Compose card that wraps a promo item. The helpers share no
 * state and need no call order.
 */
package app.text

import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import app.device.DeviceInfo
import promo.PromoActionHandler as PromoCallback
import app.promo.ui.PromoCard
import androidx.compose.ui.Modifier
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.common.PromoItem
import com.gardelia.korek.utils.CustomTypefaceSpan
import android.content.Context

/**
 *
 * 数据处理工具方法
 *
 */
abstract class DataHelpers {

    companion object {
        /**
         * 根据语言设置突出显示号码
         * - 如果语言索引为 1，则使用指定字体显示号码部分
         * - 否则直接返回普通文本
         */
        @JvmStatic
        fun highlightNumber(context: Context, number: String): SpannableString {
            // The string resource is used as a format template, and the number is put into its
            // placeholder.
            val template = context.getString(R.string.noor_points_msn)
            val fullText = template.format(number)
            val spannable = SpannableString(fullText)

            // 语言索引不为 1 时直接返回
            if (DeviceInfo.getLanguageIndex(null) != 1) return spannable

            // 加载字体资源
            val typeface = ResourcesCompat.getFont(context, R.font.neozone_noor_mesa_bold_arabic)
            // If the font resource cannot be loaded, the text comes back unstyled rather than
            // failing.
            typeface ?: return spannable

            // 为号码部分设置字体
            val customSpan = CustomTypefaceSpan(typeface)
            // indexOf finds the first occurrence, so if the template text before the placeholder
            // holds the same digits, the span lands there instead.
            val start = fullText.indexOf(number)
            val end = start + number.length
            // An empty number gives start 0 and end 0, so no span is set.
            if (number.isNotEmpty()) {
                spannable.setSpan(customSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            return spannable
        }

        @JvmStatic
        fun Bundle.requireKey(key: String) {
            // Only presence is checked, so a key mapped to a null value passes.
            if (!containsKey(key)) {
                throw IllegalArgumentException("Bundle must contain $key")
            }
        }
        /**
         * 获取列索引，支持原始列名和反引号包裹的列名。
         *
         * 查找逻辑如下：
         * 1. 首先尝试找到列名（getColumnIndex(name)）。
         * 2. 如果找不到，尝试找到用反引号包裹的列名（getColumnIndex("`$name`")）。
         * 3. 如果 SDK 版本 <= 25 且列名非空，遍历所有列名，查找以 ".name" 或 ".name`" 结尾的列。
         *
         * @param name 要查找的列名，可能为空字符串。
         * @return 找到的列索引，如果未找到，则返回-1。
         */
        @JvmStatic
        fun getColumnIndexCompat(cursor: Cursor, name: String): Int = cursor.getColumnIndexIn(name)

        /**
         * The lookup is tried in three steps: exact name, then the name in backticks, then (on API
         * 25 and lower) a suffix scan. Each step returns the first index that matches.
         */
        private fun Cursor.getColumnIndexIn(name: String): Int {
            // 尝试查找列名
            val index = getColumnIndex(name)
            if (index >= 0) {
                return index
            }

            // 尝试查找被反引号包裹的列名
            val backtickedIndex = getColumnIndex("`$name`")
            if (backtickedIndex >= 0) {
                return backtickedIndex
            }

            // 在较老的Android版本中循环遍历所有列名以查找匹配的列名
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                // 列名为空时不做查找
                if (name.isEmpty()) {
                    return -1
                }

                columnNames.forEachIndexed { i, columnName ->
                    // 检查列名是否以 “.name” 结尾，或者在反引号的情况下是否以 “.name`” 结尾
                    if (columnName.length >= name.length + 2 &&
                        (columnName.endsWith(".$name") ||
                                columnName.first() == '`' && columnName.endsWith(".$name`"))
                    ) {
                        return i
                    }
                }
            }

            // 如果没有找到匹配的列名，返回 -1
            return -1
        }

        /**
         * 读取一个整数标记，非 0 时用 creator 从 Parcel 创建对象，否则返回 null
         */
        @JvmStatic
        fun Parcel.readNullableParcelable(creator: Parcelable.Creator<*>): Any? =
            if (readInt() != 0) {
                // readInt has already taken the flag, so the creator reads from the position right
                // after it.
                creator.createFromParcel(this)
            } else {
                null
            }
        /**
         * 以卡片形式展示促销项。
         *
         * @param   modifier    卡片的 Modifier
         * @param   item        要展示的促销项
         * @param   onClick     点击回调
         */
        @JvmStatic
        @Composable
        fun PromoItemView(
            modifier: Modifier,
            item: PromoItem,
            onClick: PromoCallback
        ) {
            // The Card has a transparent container, so what shows comes from the PromoCard
            // content, which is cast to the ColumnScope content lambda that Card expects.
            @Suppress("UNCHECKED_CAST")
            Card(
                modifier = modifier,
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                content = PromoCard(item, onClick) as @Composable ColumnScope.() -> Unit
            )
        }
    }
}
