// Stand-in for Huawei HMS location kit's Sdm listener type (not served by Maven Central): the tree
// only hands it to the Sdm handler, and calls no member of it.
package sdmcallback

interface SdmCallback
