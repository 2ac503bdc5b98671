/*
 * Stand-in for the serial printer SDK (device.serial.printer): PrintStyle, a character size for
 * PrinterManager.setStyle, sent as ESC/POS GS ! n.
 */
package device.serial.printer.style;

public enum PrintStyle {
    HEIGHT_WIDTH_DOUBLE(0x11),
    HEIGHT_DOUBLE(0x01);

    /** The n of GS ! n: width factor - 1 in the high nibble, height factor - 1 in the low one. */
    public final int size;

    PrintStyle(int size) {
        this.size = size;
    }
}
