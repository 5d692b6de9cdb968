/*
 * Builds the dialog in onCreateDialog from the adapter's bonded set, so devices paired since then
 * show the next time it is created. With no adapter or no bonded device, it shows only a message
 * and Cancel; otherwise it shows one row per device. A tap hands the matching device to the
 * listener set beforehand, then dismisses.
 */
package com.elnetix.driver.utility;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.elnetix.driver.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Lists the devices already paired with this phone's Bluetooth adapter and hands the one the
 * user taps to the listener. Pairing itself is done in the system settings.
 */
public class BluetoothDeviceChooseDialog extends DialogFragment {

    public interface onDeviceItemClickListener {
        void onDeviceItemClick(BluetoothDevice device);
    }

    private onDeviceItemClickListener listener;

    public void setOnDeviceItemClickListener(onDeviceItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<BluetoothDevice> devices = new ArrayList<>();
        // Null when the device has no Bluetooth adapter, which leads to the empty-list branch.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded != null) {
                // Copied into a list so that a row index from the dialog maps to the same device
                // as its label.
                devices.addAll(bonded);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.bluetooth_choose_device)
                .setNegativeButton(android.R.string.cancel, null);
        if (devices.isEmpty()) {
            builder.setMessage(R.string.bluetooth_no_paired_devices);
        } else {
            String[] labels = new String[devices.size()];
            for (int i = 0; i < devices.size(); i++) {
                BluetoothDevice device = devices.get(i);
                String name = device.getName();
                // An unnamed device shows its address alone; a named one shows the name with the
                // address on a second line.
                labels[i] = TextUtils.isEmpty(name) ? device.getAddress() : name + "\n" + device.getAddress();
            }
            builder.setItems(labels, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the tapped row's index into labels, and so into devices.
                    listener.onDeviceItemClick(devices.get(which));
                    dismiss();
                }
            });
        }
        return builder.create();
    }
}
