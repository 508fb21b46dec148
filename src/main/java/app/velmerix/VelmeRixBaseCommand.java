package app.velmerix;

import cbor.CborEncoder;

import errors.VelmeRixException;

import io.runtime.velmerix.VelmeRixScheme;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import logs.Logger;
import logs.LoggerFactory;

import responses.McuMgrResponse;

/**
 * Base class of the commands sent over an velmerix transport.
 */
public abstract class VelmeRixBaseCommand {
	public static final Logger LOG = LoggerFactory.getLogger(VelmeRixBaseCommand.class);

	public final int group;
	public final VelmeRixTransport transport;
	/**
	 * The default equals the upper bound that setMtu accepts.
	 */
	public int mtu = 65543;

	public VelmeRixBaseCommand(int group, VelmeRixTransport transport) {
		this.group = group;
		this.transport = transport;
	}

	/**
	 * Header byte 0 holds op in its low 3 bits with bit 3 set; the body length fills bytes 2–3
	 * big-endian, keeping only its low 16 bits. Group and command ids keep their low 8 bits.
	 * Example: op 2 with a 300-byte body gives 0x0A, then 0x01 0x2C.
	 */
	public static byte[] encodePayload(VelmeRixScheme scheme, int op, int groupId, int commandId, Map payload) throws VelmeRixException {
		try {
			if (payload == null) {
				payload = new HashMap();
			}

			// The copy drops "_h" so that a header entry in the caller's map is never encoded
			// inside the body.
			HashMap body = new HashMap((Map)payload);
			body.remove("_h");
			byte[] bodyBytes = CborEncoder.toBytes(body);
			int length = bodyBytes.length;
			// Fixed 8-byte header: op, body length, group and command id
			byte[] header = new byte[]{(byte)(op & 7 | 8), (byte)0, (byte)(length >>> 8), (byte)length, (byte)0, (byte)groupId, (byte)0, (byte)commandId};
			// With CoAP the header travels as the "_h" map entry, and an existing entry is kept. A
			// non-null payload map is modified in place.
			if (scheme.isCoap()) {
				if (payload.get("_h") == null) {
					payload.put("_h", header);
				}

				return CborEncoder.toBytes((Map)payload);
			} else {
				// Other schemes put the 8-byte header directly in front of the raw CBOR body.
				byte[] packet = new byte[bodyBytes.length + 8];
				System.arraycopy(header, 0, packet, 0, 8);
				System.arraycopy(bodyBytes, 0, packet, 8, bodyBytes.length);
				return packet;
			}
		} catch (IOException e) {
			throw new VelmeRixException("An error occurred serializing CBOR payload", e);
		}
	}

	public final McuMgrResponse sendRequest(int commandId, HashMap payload, long timeout, Class responseType) throws VelmeRixException {
		VelmeRixTransport currentTransport = this.transport;
		// Blocking requests always use op 2.
		byte[] data = encodePayload(currentTransport.getScheme(), 2, this.group, commandId, payload);
		return currentTransport.sendBlocking(data, timeout, responseType);
	}

	public final void sendRequestAsync(int op, int commandId, HashMap payload, long timeout, Class responseType, VelmeRixCallback callback) {
		try {
			byte[] data = encodePayload(this.transport.getScheme(), op, this.group, commandId, payload);

			this.transport.sendAsync(data, timeout, responseType, callback);
		} catch (VelmeRixException e) {
			// Encoding failures reach the callback instead of being thrown.
			callback.onError(e);
		}
	}

	/**
	 * Accepts 20 to 65543 inclusive; out-of-range values are logged and leave mtu unchanged.
	 */
	public synchronized boolean setMtu(int mtu) {
		if (mtu < 20) {
			LOG.error("MTU is too small! Must be >= 20.");
			return false;
		} else if (mtu > 65543) {
			LOG.error("MTU is too large! Must be <= 65543.");
			return false;
		} else {
			this.mtu = mtu;
			return true;
		}
	}
}
