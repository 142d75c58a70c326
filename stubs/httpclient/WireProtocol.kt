// Stand-in name for OkHttp's protocol list as the location kit's HTTP setup uses it.
package httpclient

typealias WireProtocol = okhttp3.Protocol
