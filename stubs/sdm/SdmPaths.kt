// Stand-in for the library's internal SDM file-path constants that the project's copied code reads.
package sdm

object SdmPaths {
    const val FILE_PATH: String = "/data/local/tmp/sdm/sdm.conf"
}
