/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.cmd;

import com.rt.printerlibrary.enumerate.BarcodeType;
import com.rt.printerlibrary.enumerate.SettingEnum;
import com.rt.printerlibrary.exception.SdkException;
import com.rt.printerlibrary.setting.BarcodeSetting;
import com.rt.printerlibrary.setting.TextSetting;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Builds ESC/POS commands and collects those appended, in order, for RTPrinter.writeMsgAsync.
 */
public class Cmd {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    /**
     * Most bytes a QR code (model 2, error correction L) holds in byte mode.
     */
    private static final int QR_MAX_BYTES = 2953;

    private final ByteArrayOutputStream appended = new ByteArrayOutputStream();

    public void append(byte[] cmd) {
        appended.write(cmd, 0, cmd.length);
    }

    public byte[] getAppendCmds() {
        return appended.toByteArray();
    }

    /**
     * ESC @: resets the printer's settings and clears its buffer.
     */
    public byte[] getHeaderCmd() {
        return new byte[]{ESC, '@'};
    }

    /**
     * ESC a (alignment) and ESC E (bold) from the setting, then the text in the charset named.
     */
    public byte[] getTextCmd(TextSetting setting, String text, String charsetName) throws UnsupportedEncodingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ESC);
        out.write('a');
        out.write(setting.getAlign());
        if (setting.getBold() == SettingEnum.Disable) {
            out.write(ESC);
            out.write('E');
            out.write(0);
        }
        byte[] bytes = text.getBytes(charsetName);
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }

    /**
     * CR LF: prints the line and moves to the next.
     */
    public byte[] getLFCRCmd() {
        return new byte[]{0x0D, 0x0A};
    }

    /**
     * ESC d 1: prints what is buffered and feeds one more line, closing the text block.
     */
    public byte[] getEndCmd() {
        return new byte[]{ESC, 'd', 1};
    }

    /**
     * GS ( k functions 165, 167, 169, 180 and 181: model 2, the setting's dot size, error correction
     * L, the content as UTF-8, print. The code is centred.
     */
    public byte[] getBarcodeCmd(BarcodeType type, BarcodeSetting setting, String content) throws SdkException {
        byte[] data = content.getBytes(StandardCharsets.UTF_8);
        if (data.length == 0 || data.length > QR_MAX_BYTES) {
            throw new SdkException("A QR code holds 1 to " + QR_MAX_BYTES + " bytes, not " + data.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ESC);
        out.write('a');
        out.write(1);
        writeQrFunction(out, new byte[]{0x31, 0x41, 0x32, 0x00});
        writeQrFunction(out, new byte[]{0x31, 0x43, (byte) setting.getQrcodeDotSize()});
        writeQrFunction(out, new byte[]{0x31, 0x45, 0x30});
        byte[] store = new byte[data.length + 3];
        store[0] = 0x31;
        store[1] = 0x50;
        store[2] = 0x30;
        System.arraycopy(data, 0, store, 3, data.length);
        writeQrFunction(out, store);
        writeQrFunction(out, new byte[]{0x31, 0x51, 0x30});
        return out.toByteArray();
    }

    /**
     * GS ( k pL pH followed by the function's bytes (cn fn parameters).
     */
    private static void writeQrFunction(ByteArrayOutputStream out, byte[] function) {
        out.write(GS);
        out.write('(');
        out.write('k');
        out.write(function.length & 0xFF);
        out.write((function.length >> 8) & 0xFF);
        out.write(function, 0, function.length);
    }
}
