// Stand-in for the library's internal byte-string type that the project's copied code names.
package bytestore

typealias ByteSequence = okio.ByteString
