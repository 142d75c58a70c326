package com.bumptech.glide.manager

/** Marks a lifecycle that is always started (its listeners are started when added). */
interface n_2
