/*
 * Stand-in for the rsk printer library: PrinterPort, a port raw printer commands are sent through.
 * device.serial.printer.SerialPrinterPort is the serial one.
 */
package com.rsk.printerlibrary;

public interface PrinterPort {

    /** Sends the first length bytes of data to the printer. */
    void send(byte[] data, int length);
}
