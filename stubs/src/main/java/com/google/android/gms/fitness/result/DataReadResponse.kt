// Stand-in for Google Fit's history read answer (play-services-fitness, not served): its buckets.
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.Bucket

class DataReadResponse(private val buckets: List<Bucket>) {
    fun getBuckets(): List<Bucket> = buckets
}
