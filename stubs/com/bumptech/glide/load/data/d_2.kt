// Stand-in for Glide's internal data-fetcher callback (machine name d_2) that the project's copied
// source generator code implements: e = load failed, l = data ready.
package com.bumptech.glide.load.data

interface d_2 {
    fun e(exception: Exception)

    fun l(data: Any?)
}
