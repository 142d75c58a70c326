// Stand-in name for the location kit's HTTP request (an OkHttp request).
package httprequest

typealias RequestSpec = okhttp3.Request
