/*
 * Runs one of two jobs picked by selector, which each constructor fixes. Selector 0 cancels a
 * stream on an l_2 the same way CancelStreamTask does. Selector 1 builds an array of
 * SerialDescriptors named from a prefix string and the entries of payload.e.
 */
package app.http2;

import IL.h_2;

import IL.k_2;

import IM.l_2;

import KL.E_2;

import kotlin.Unit;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

import okhttp3.internal.http2.ErrorCode;

public final class StreamTask implements Function0 {
	public final int selector;
	public final int count;
	public final Object subject;
	public final Object payload;

	public StreamTask(l_2 subject, int count, List payload) {
		this.selector = 0;
		this.subject = subject;
		this.count = count;
		this.payload = payload;
	}

	public StreamTask(int count, String subject, E_2 payload) {
		this.selector = 1;
		this.count = count;
		this.subject = subject;
		this.payload = payload;
	}

	@Override
	public final Object invoke() {
		switch (this.selector) {
		case 0: {
			l_2 subject = (l_2) this.subject;
			int streamId = this.count;
			subject.C.getClass();
			try {
				subject.b0.h(streamId, ErrorCode.CANCEL);
				synchronized (subject) {
					subject.d0.remove(streamId);
					Unit unit = Unit.INSTANCE;
				}
			} catch (IOException exception) {
				// Silently ignore I/O errors
			}
			return Unit.INSTANCE;
		}
		default: {
			int count = this.count;
			String subject = (String) this.subject;
			E_2 payload = (E_2) this.payload;
			SerialDescriptor[] descriptors = new SerialDescriptor[count];
			// Example: subject "Status", count 2 and e holding "ON" and "OFF" give the names
			// "Status.ON" and "Status.OFF". A count of 0 yields an empty array, and e needs at
			// least count entries.
			for (int index = 0; index < count; index++) {
				descriptors[index] = h_2.d(subject + "." + payload.e[index], k_2.d_2.a, new SerialDescriptor[0]);
			}
			return descriptors;
		}
		}
	}
}
