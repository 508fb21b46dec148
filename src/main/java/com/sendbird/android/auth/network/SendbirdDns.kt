package com.sendbird.android.auth.network

import BM.a_2
import BM.b_2
import com.sendbird.android.auth.log.Logger
import okhttp3.i_2
import zM.j_2
import zM.m_2
import java.net.InetAddress
import java.net.UnknownHostException

internal class SendbirdDns(
    private val useDnsFallback: Boolean,
    private val defaultDns: j_2 = j_2.a,
    private val bootstrapClient: m_2 = m_2(m_2.a_2()),
    // DNS-over-HTTPS resolver, bootstrapped with fixed resolver addresses
    private val fallbackDns: j_2 = b_2.a_2().let { builder ->
        builder.a = bootstrapClient
        builder.b = i_2.a_2().apply { e(null, "https://dns.google/dns-query") }.b()
        builder.c = arrayOf(
            InetAddress.getByName("8.8.4.4"),
            InetAddress.getByName("8.8.8.8")
        ).toList()
        val client = builder.a ?: throw NullPointerException("client not set")
        val clientBuilder = client.c()
        var dns: j_2 = j_2.a
        builder.c?.let { bootstrapDnsHosts ->
            dns = a_2(builder.b!!.d, bootstrapDnsHosts)
        }
        clientBuilder.b(dns)
        b_2(m_2(clientBuilder), builder.b ?: throw IllegalStateException("url not set"))
    }
) : j_2 {
    var dnsLookUpResult = DnsLookUpResult.NEVER_TRIED

    internal fun copy(): SendbirdDns {
        return SendbirdDns(
            useDnsFallback,
            defaultDns,
            m_2(bootstrapClient.c())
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
            Logger.e("Failed to DNS lookup $hostname by $e")
            dnsLookUpResult = DnsLookUpResult.FAILED_AFTER_DEFAULT_DNS
            emptyList()
        }
    }
}
