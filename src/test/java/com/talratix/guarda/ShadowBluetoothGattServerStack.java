package com.talratix.guarda;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothStatusCodes;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowBluetoothGattServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone's Bluetooth stack as it answers the app's GATT servers: Robolectric's server keeps the services added and
 * the responses sent, and this confirms each service added (onServiceAdded) and each notification sent
 * (onNotificationSent), as the stack does, keeping the servers that hold services and the notifications sent.
 */
@Implements(BluetoothGattServer.class)
public class ShadowBluetoothGattServerStack extends ShadowBluetoothGattServer {
    /** The servers that hold services, in the order they took their first. */
    public static final List<BluetoothGattServer> servers = new CopyOnWriteArrayList<>();

    /** The values this server notified, in order. */
    public final List<byte[]> notifications = new CopyOnWriteArrayList<>();

    @RealObject
    private BluetoothGattServer server;

    @Implementation
    @Override
    protected boolean addService(BluetoothGattService service) {
        boolean added = super.addService(service);
        if (!servers.contains(server)) servers.add(server);
        getGattServerCallback().onServiceAdded(BluetoothGatt.GATT_SUCCESS, service);
        return added;
    }

    @Implementation(minSdk = 33)
    protected int notifyCharacteristicChanged(BluetoothDevice device, BluetoothGattCharacteristic characteristic,
            boolean confirm, byte[] value) {
        notifications.add(value);
        getGattServerCallback().onNotificationSent(device, BluetoothGatt.GATT_SUCCESS);
        return BluetoothStatusCodes.SUCCESS;
    }

    @Resetter
    public static void reset() {
        servers.clear();
    }
}
