/*
 * Stand-in for the serial printer SDK (device.serial.printer): SerialPrinterPort, the serial line
 * to the receipt printer. The printer at its other end is a file: while the port is open and the
 * printer powered (PrinterManager.openPower), every byte sent is appended to the file named by
 * System.getProperty("printer.output", "target/printer-output.bin"). Bytes sent to a port that is
 * not open, or to an unpowered printer, are lost, as on the device. The printer answers the
 * version query GS I 3 with its version text, which read returns.
 */
package device.serial.printer;

import android.graphics.Bitmap;

import com.rsk.printerlibrary.PrinterPort;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class SerialPrinterPort implements PrinterPort {

    private static final byte[] VERSION = "SP-STANDIN V1.0".getBytes(StandardCharsets.US_ASCII);

    /** Scratch buffer callers write raw commands into before send. */
    public byte[] buffer = new byte[1024];

    private String device;
    private byte[] reply = new byte[0];

    synchronized void open(String device) {
        this.device = device;
    }

    synchronized void close() {
        device = null;
        reply = new byte[0];
    }

    @Override
    public synchronized void send(byte[] data, int length) {
        if (device == null || !PrinterManager.powered) {
            return;
        }
        File file = new File(System.getProperty("printer.output", "target/printer-output.bin"));
        File parent = file.getAbsoluteFile().getParentFile();
        parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(data, 0, length);
        } catch (IOException e) {
            throw new IllegalStateException("printer output " + file, e);
        }
        for (int i = 0; i + 2 < length; i++) {
            if (data[i] == 29 && data[i + 1] == 73 && data[i + 2] == 3) {
                reply = VERSION.clone();
            }
        }
    }

    /** Copies up to length bytes of the printer's pending reply into data; 0 when there is none. */
    public synchronized int read(byte[] data, int length) {
        int count = Math.min(Math.min(length, data.length), reply.length);
        System.arraycopy(reply, 0, data, 0, count);
        byte[] rest = new byte[reply.length - count];
        System.arraycopy(reply, count, rest, 0, rest.length);
        reply = rest;
        return count;
    }

    /** Prints the picture; the file gets a line "[BITMAP widthxheight]". */
    public void printBitmap(Bitmap bitmap) {
        byte[] marker = ("[BITMAP " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]\n")
                .getBytes(StandardCharsets.US_ASCII);
        send(marker, marker.length);
    }
}
