// Stand-in for an analytics SDK internal role (machine name e; no public class has it) that the
// project's copied value setter implements: f applies a value and returns its scope.
package com.google.android.gms.internal.measurement

import measurement.zzap
import measurement.zzg

interface e {
    fun f(value: zzap): zzg
}
