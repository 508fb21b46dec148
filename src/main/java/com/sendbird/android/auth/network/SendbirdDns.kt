/*
 * Resolves hostnames through the default resolver first. If that throws UnknownHostException and
 * fallback is enabled, it retries through DNS over HTTPS. dnsLookUpResult records which path the
 * last lookup ended on. Any other Throwable from either resolver is logged and becomes an empty
 * list rather than being thrown.
 */
package com.sendbird.android.auth.network

import com.sendbird.android.auth.log.Logger
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps
import java.net.InetAddress
import java.net.UnknownHostException

internal class SendbirdDns(
    private val useDnsFallback: Boolean,
    private val defaultDns: Dns = Dns.SYSTEM,
    private val bootstrapClient: OkHttpClient = OkHttpClient.Builder().build(),
    // DNS-over-HTTPS resolver, bootstrapped with fixed resolver addresses
    private val fallbackDns: Dns = DnsOverHttps.Builder().let { builder ->
        builder.client(bootstrapClient)
        builder.url("https://dns.google/dns-query".toHttpUrl())
        builder.bootstrapDnsHosts(
            InetAddress.getByName("8.8.4.4"),
            InetAddress.getByName("8.8.8.8")
        )
        builder.build()
    }
) : Dns {
    // Starts as NEVER_TRIED and is overwritten by each lookup, so it reflects only the most recent
    // one.
    var dnsLookUpResult = DnsLookUpResult.NEVER_TRIED

    // The copy keeps the fallback flag and default resolver, but gets a client rebuilt from the
    // bootstrap client's builder, a fresh DNS-over-HTTPS resolver from the constructor default,
    // and a reset result.
    internal fun copy(): SendbirdDns {
        return SendbirdDns(
            useDnsFallback,
            defaultDns,
            bootstrapClient.newBuilder().build()
        )
    }

    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val defaultDnsLookupResult = defaultDns.lookup(hostname)
            dnsLookUpResult = DnsLookUpResult.SUCCEEDED_WITH_DEFAULT_DNS
            return defaultDnsLookupResult
        } catch (e: UnknownHostException) {
            if (!useDnsFallback) {
                dnsLookUpResult = DnsLookUpResult.FAILED_AFTER_DEFAULT_DNS
                // With fallback disabled, the default resolver's UnknownHostException reaches the
                // caller unchanged.
                throw e
            }

            Logger.w("Failed to resolve $hostname using default DNS. Trying fallback DNS.")
            try {
                val fallbackDnsLookupResult = fallbackDns.lookup(hostname)
                dnsLookUpResult = DnsLookUpResult.SUCCEEDED_WITH_FALLBACK_DNS
                fallbackDnsLookupResult
            } catch (e: UnknownHostException) {
                Logger.w("Failed to resolve $hostname using fallback DNS.")
                dnsLookUpResult = DnsLookUpResult.FAILED_AFTER_FALLBACK_DNS
                throw e
            } catch (e: Throwable) {
                Logger.e("Failed to DNS fallback lookup $hostname by $e")
                dnsLookUpResult = DnsLookUpResult.FAILED_AFTER_FALLBACK_DNS
                emptyList()
            }
        } catch (e: Throwable) {
            // Reached only for failures of the default resolver other than UnknownHostException,
            // because exceptions thrown inside the first catch block are not caught by its
            // sibling.
            Logger.e("Failed to DNS lookup $hostname by $e")
            dnsLookUpResult = DnsLookUpResult.FAILED_AFTER_DEFAULT_DNS
            emptyList()
        }
    }
}
