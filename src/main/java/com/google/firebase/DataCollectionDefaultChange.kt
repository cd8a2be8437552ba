/*
 * Opens the given zzrr through zzjx.zzc, wraps the opened value with zzide.zzM at a chosen size,
 * and returns what zznd.zzb makes of it together with the enabled flag. The opened value is closed
 * when the use block ends.
 */
package com.google.firebase

import com.google.android.gms.internal.ads.zzide
import com.google.android.gms.internal.measurement.zzjx
import com.google.android.gms.internal.measurement.zznd
import com.google.android.gms.internal.measurement.zzrr
import com.google.android.gms.internal.measurement.zzrt
import com.google.android.gms.internal.measurement.zzsf

@Suppress("UNUSED")
class DataCollectionDefaultChange(var enabled: Boolean = false) : zzrt {
    override fun zza(openContext: zzrr): Any {
        zzjx.zzc(openContext)
            .use {
                return if (enabled) {
                    // 파일 길이에 맞춰 버퍼 크기 조정
                    var size = 4096
                    // Only a zzsf value takes its size from zza().length(): a length of 0 gives
                    // 512, 1000 gives 1000, and 5000 keeps 4096.
                    if (it is zzsf) {
                        val l = it.zza().length()
                        if (l == 0L) {
                            size = 512
                        } else if (l < size.toLong()) {
                            size = l.toInt()
                        }
                    }
                    zznd.zzb(
                        zzide.zzM(it, size),
                        true
                    )
                } else {
                    zznd.zzb(
                        zzide.zzM(it, 4096),
                        false
                    )
                }
            }
    }
}
