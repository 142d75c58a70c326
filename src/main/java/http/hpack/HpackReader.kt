/*
 * Decodes HPACK header data from a buffered source: prefix integers, string literals that may be
 * Huffman-coded, and lookups in the static and dynamic tables. The dynamic table fills its array
 * from the end toward the front, so the newest entry sits just after nextEntryIndex and the oldest
 * at the last slot. insertEntry evicts oldest entries until the total hpackSize fits
 * maxDynamicTableSize, and getHeader maps indexes past the static table onto that newest-first
 * layout.
 */
package http.hpack

import java.io.EOFException
import java.io.IOException
import java.util.ArrayList
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Hpack
import okhttp3.internal.http2.Huffman
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.Source
import okio.buffer

class HpackReader(
   source: Source
) {
   /**
    * Number of live entries in dynamicTable.
    */
   @JvmField
   var headerCount = 0
   /**
    * Sum of hpackSize over the live entries, kept below maxDynamicTableSize.
    */
   @JvmField
   var dynamicTableSize = 0
   @JvmField
   var maxDynamicTableSize = 4096
   @JvmField
   var dynamicTable: Array<Header?> = arrayOfNulls(8)
   /**
    * Receives every inserted entry, including ones too large for the table.
    */
   @JvmField
   val headerList: ArrayList<Header> = ArrayList()
   @JvmField
   val source: BufferedSource

   // The next location in dynamicTable to write a header.
   @JvmField
   var nextEntryIndex = dynamicTable.size - 1

   init {
      this.source = source.buffer()
   }

   // Drops the oldest entries until at least bytesToRecover bytes are freed; returns how many were dropped.
   fun evictEntries(bytesToRecover: Int): Int {
      var entriesToEvict = 0
      if (bytesToRecover > 0) {
         var index = dynamicTable.size - 1
         var remaining = bytesToRecover
         // Walks from the oldest slot toward newer ones; for example, with 104 bytes to recover
         // and 120-byte entries, one eviction suffices.
         while (index >= nextEntryIndex && remaining > 0) {
            val headerEntry = dynamicTable[index]!!
            remaining -= headerEntry.hpackSize
            dynamicTableSize -= headerEntry.hpackSize
            headerCount--
            entriesToEvict++
            index--
         }
         val start = nextEntryIndex
         // Slides the surviving headerCount entries up against the end of the array so the freed
         // slots sit at the front again.
         System.arraycopy(dynamicTable, start + 1, dynamicTable, start + 1 + entriesToEvict, headerCount)
         nextEntryIndex += entriesToEvict
      }
      return entriesToEvict
   }

   @Throws(IOException::class)
   fun getHeader(i: Int): ByteString {
      if (i >= 0 && i <= Hpack.STATIC_HEADER_TABLE.size - 1) {
         return Hpack.STATIC_HEADER_TABLE[i].name
      }
      // Index equal to the static table size maps to the newest dynamic entry, the next index to
      // the one before it.
      val dynamicIndex = nextEntryIndex + 1 + (i - Hpack.STATIC_HEADER_TABLE.size)
      if (dynamicIndex >= 0 && dynamicIndex < dynamicTable.size) {
         return dynamicTable[dynamicIndex]!!.name
      }
      throw IOException("Header index too large " + (i + 1))
   }

   fun insertEntry(headerEntry: Header) {
      headerList.add(headerEntry)
      val entrySize = headerEntry.hpackSize
      val maxSize = maxDynamicTableSize
      // An entry larger than the whole table empties the table and is not stored.
      if (entrySize > maxSize) {
         dynamicTable.fill(null)
         nextEntryIndex = dynamicTable.size - 1
         headerCount = 0
         dynamicTableSize = 0
         return
      }

      // For example, with max 4096, current 4000 and a 200-byte entry, at least 104 bytes are
      // evicted.
      evictEntries(dynamicTableSize + entrySize - maxSize)
      if (headerCount + 1 > dynamicTable.size) {
         val doubled = arrayOfNulls<Header>(dynamicTable.size * 2)
         // Old entries go into the upper half, so a full table of 8 with index -1 becomes 16 slots
         // with the next write at 7.
         System.arraycopy(dynamicTable, 0, doubled, dynamicTable.size, dynamicTable.size)
         nextEntryIndex = dynamicTable.size - 1
         dynamicTable = doubled
      }
      val index = nextEntryIndex--
      dynamicTable[index] = headerEntry
      headerCount++
      dynamicTableSize += entrySize
   }

   @Throws(EOFException::class)
   fun readByteString(): ByteString {
      val src = source
      val firstByte = src.readByte().toInt()
      // The high bit flags Huffman coding; the low seven bits start the length integer.
      val huffmanEncoded = firstByte and 0x80 == 128
      val length = readInt(firstByte and 0xff, 127).toLong()
      if (huffmanEncoded) {
         // Huffman-decode the literal with the HPACK code table.
         val buffer = Buffer()
         Huffman.decode(src, length, buffer)
         return buffer.readByteString(buffer.size)
      } else {
         return src.readByteString(length)
      }
   }

   @Throws(EOFException::class)
   fun readInt(firstByte: Int, prefixMask: Int): Int {
      val afirstbyte = firstByte and prefixMask
      // A prefix below its all-ones value is the whole integer; for example, 10 with mask 31
      // returns 10.
      if (afirstbyte < prefixMask) {
         return afirstbyte
      }

      var result = prefixMask.toLong()
      var shift = 0
      while (true) {
         // Allows continuation shifts of 0, 7, 14, 21 and 28 only, at most five more bytes.
         if (shift > 28) {
            throw IOException("HPACK integer too large")
         }
         val b = source.readByte().toInt()
         val bb = b and 0xff
         // With mask 31, bytes 0x9a then 0x0a add 26 and 10 shl 7 to 31, giving 1337.
         if (b and 0x80 != 0) {
            val bbb = b and 0x7f
            val bbbb = bbb.toLong() shl shift
            result += bbbb
            shift += 7
         } else {
            result += bb.toLong() shl shift
            if (result > Int.MAX_VALUE) {
               throw IOException("HPACK integer too large")
            }
            break
         }
         if (result > Int.MAX_VALUE) {
            throw IOException("HPACK integer too large")
         }
      }

      return result.toInt()
   }
}
