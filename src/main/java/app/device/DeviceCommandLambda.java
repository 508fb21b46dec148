/*
 * Wraps one deferred action as a no-argument function whose behavior depends on kind. For kind 0
 * the target must be an EnterActivityModeCmd, and invoke builds a 16-byte command 25 packet
 * carrying argument and sends it to that command's device. Every other kind treats the target as a
 * one-argument function and calls it with argument.
 */
package app.device;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import builders.PacketParser;

import kotlin.jvm.functions.Function0;

public final class DeviceCommandLambda implements Function0 {
    public final int kind;
    public final int argument;
    public final Object target;

    /**
     * The first parameter becomes argument and the second becomes kind, so swapping them selects a
     * different branch.
     */
    public DeviceCommandLambda(int n, int n2, Object object) {
        this.kind = n2;
        this.target = object;
        this.argument = n;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                ((Function1) this.target).invoke(this.argument);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        com.jstyle.blesdk2025.a_2 device = ((EnterActivityModeCmd) this.target).device;
        // Without a device nothing is built or sent, and the call still returns Unit.
        if (device != null) {
            // Command 25: mode byte followed by a zero byte, checksum set by the parser
            byte[] byArray = new byte[16];
            byArray[0] = 25;
            // The cast keeps only the low 8 bits, so an argument of 258 is sent as 2.
            byArray[1] = (byte) this.argument;
            byArray[2] = (byte) 0;
            PacketParser.setChecksum(byArray);
            device.c(byArray);
        }
        return Unit.INSTANCE;
    }
}
