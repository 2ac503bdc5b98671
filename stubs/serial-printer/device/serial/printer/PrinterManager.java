/*
 * Stand-in for the serial printer SDK (device.serial.printer): PrinterManager powers the receipt
 * printer and prints through the shared serialPort (see SerialPrinterPort for where it goes).
 * Text is sent as UTF-8 bytes; printLine adds LF, feedLine is LF, setStyle is GS ! n and
 * printBarcode is CODE128 (GS k 73 n "{B" data), so the file holds readable text and digits.
 */
package device.serial.printer;

import device.serial.printer.style.PrintStyle;

import java.nio.charset.StandardCharsets;

public class PrinterManager {

    public static SerialPrinterPort serialPort;

    static volatile boolean powered;

    public void openPower() {
        powered = true;
    }

    public void closePower() {
        powered = false;
    }

    /** Opens serialPort on the device path; 0 when opened, -1 without a path or baud rate. */
    public int open(String device, int baudRate) {
        if (device == null || device.isEmpty() || baudRate <= 0) {
            return -1;
        }
        serialPort.open(device);
        return 0;
    }

    public void close() {
        serialPort.close();
    }

    public void printText(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        serialPort.send(bytes, bytes.length);
    }

    public void printLine(String text) {
        printText(text + "\n");
    }

    public void feedLine() {
        serialPort.send(new byte[]{10}, 1);
    }

    public void setStyle(PrintStyle style) {
        serialPort.send(new byte[]{29, 33, (byte) style.size}, 3);
    }

    public void printBarcode(String code) {
        byte[] data = ("{B" + code).getBytes(StandardCharsets.US_ASCII);
        byte[] command = new byte[4 + data.length + 1];
        command[0] = 29;
        command[1] = 107;
        command[2] = 73;
        command[3] = (byte) data.length;
        System.arraycopy(data, 0, command, 4, data.length);
        command[command.length - 1] = 10;
        serialPort.send(command, command.length);
    }
}
