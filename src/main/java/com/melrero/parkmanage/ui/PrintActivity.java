/*
 * A test screen for a serial receipt printer. onCreate installs a new SerialPrinterPort as the
 * static PrinterManager.serialPort and creates a PrinterManager. It powers the printer on and
 * opens /dev/ttyMSM2 at 115200 baud on a worker thread, wires six buttons to onClick, and asks the
 * printer for its version. onClick prints a barcode, a bitmap, text, a sample order receipt, a
 * canned receipt or a feed sequence, mixing PrinterManager calls with raw command bytes written
 * into port.buffer. Two hardware keys replay the sample receipt. onDestroy closes the port and
 * cuts power, the reverse of the opening order.
 */
package com.melrero.parkmanage.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import device.serial.printer.SerialPrinterPort;
import device.serial.printer.PrinterManager;
import device.serial.printer.style.PrintStyle;

import com.melrero.parkmanage.R;

public class PrintActivity extends AppCompatActivity implements View.OnClickListener {
    public PrinterManager printer;
    public Button receiptButton;
    public Button logoButton;
    public Button serialButton;
    public Button textButton;
    public Button printReceiptButton;
    public Button feedButton;
    public TextView versionText;

    /**
     * These are the key codes that onKeyDown maps to the sample receipt button; any other key goes
     * to the default handling.
     */
    public int firstKeyCode = 135;
    public int secondKeyCode = 132;

    @Override
    public void onClick(View view) {
        Bitmap bmp;
        SerialPrinterPort port;
        byte[] command;
        // Each case matches one of the button ids registered in onCreate. A click from any other
        // view falls through the switch and prints nothing.
        switch (view.getId()) {
            case R.id.serialswitchbutton: //打印条形码
                printer.printBarcode("868727043487684");
                break;
            case R.id.logoswitchbutton: //打印图片
                // The logo and bitmap cases call the static serialPort directly rather than going
                // through printer, and they decode the mipmap resource into a new Bitmap on each
                // click.
                PrinterManager.serialPort.printBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.print_bitmap_a));
                break;
            case R.id.txt: //打印文字
                printer.printText("离火灼天");
                break;
            // Sample order receipt: header, items, discounts, totals, a barcode, a delivery block
            // and a centred amount. setStyle calls and raw command bytes are interleaved between
            // the printed lines.
            case R.id.print_bmp:
                printer.feedLine();
                bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo_200200);
                PrinterManager.serialPort.printBitmap(bmp);

                // ESC d 1
                port = PrinterManager.serialPort;
                // Raw commands reuse the port's own buffer instead of allocating a new array. Each
                // command overwrites the buffer's leading bytes and passes send the count just
                // written: 3 here, and 8 for the longer command below.
                command = port.buffer;
                command[0] = 27;
                // In ESC/POS, ESC d with n = 1 prints the buffered data and feeds one line.
                command[1] = 100;
                command[2] = 1;
                port.send(command, 3);

                printer.printLine("*大宝黄焖鸡米饭（时代城店）*\n\n");
                printer.setStyle(PrintStyle.HEIGHT_WIDTH_DOUBLE);
                printer.printLine("--已在线支付--\n\n");
                printer.feedLine();
                printer.printLine("------------------------------\n");
                printer.printLine("期望送达时间： 立即送餐\n");
                printer.printLine("下单时间： 2020/06/13 09:33:25\r\n");
                printer.printLine("订单编号： 86962043527651331\r\n");
                printer.printLine("-----------1号口袋------------\r\n");
                printer.setStyle(PrintStyle.HEIGHT_DOUBLE);

                printer.printLine("黄焖鸡米饭        x1   30.00\r\n");
                printer.printLine("可口可乐          x1   5.00\r\n");
                printer.feedLine();
                printer.printLine("------------------------------\r\n");
                printer.printLine("[黄焖鸡米饭限时立减10元]\r\n");
                printer.printLine("[减配送费2元]\r\n");
                printer.printLine("[门店新客吐血巨赠]\n\n");

                printer.printLine("赠品：        漫威十周年套盒限量版\n\n");

                printer.printLine("配送费：      0.00元\r\n");
                printer.printLine("包装费：      1.00元\r\n");
                printer.printLine("原价：      36.00元\r\n");
                printer.setStyle(PrintStyle.HEIGHT_WIDTH_DOUBLE);
                printer.printLine("实付：  26.00元\r\n");
                printer.feedLine();
                printer.printLine("------------------------------\n");

                // GS H 0
                port = PrinterManager.serialPort;
                command = port.buffer;
                command[0] = 29;
                // In ESC/POS, GS H with n = 0 turns off the human-readable text under barcodes, so
                // the barcode printed next has no characters below it.
                command[1] = 72;
                command[2] = 0;
                port.send(command, 3);
                printer.printBarcode("12345678abc");

                printer.printLine("凭证号：052864\n");
                printer.printLine("终端编号：83357208\n");
                printer.printLine("买家账号：demo_buyer\n\n");

                printer.printLine("---------------------------\n");
                printer.setStyle(PrintStyle.HEIGHT_WIDTH_DOUBLE);
                printer.printLine("XX街道XX小区XX栋XX号\n");
                printer.printLine("赵（小姐）\n");
                printer.printLine("12112112121\n");
                printer.printLine("100****0000\n");
                printer.feedLine();
                printer.printLine("---------------------------\n");
                printer.printLine("扫二维码领取红包\n\n");

                // GS ( m
                port = PrinterManager.serialPort;
                command = port.buffer;
                command[0] = 29;
                command[1] = 40;
                command[2] = 109;
                command[3] = 3;
                command[4] = 0;
                command[5] = 49;
                command[6] = 67;
                command[7] = 2;
                port.send(command, 8);

                // ESC a 1
                port = PrinterManager.serialPort;
                command = port.buffer;
                command[0] = 27;
                // In ESC/POS, ESC a with n = 1 centres what follows, here the "5元" text.
                command[1] = 97;
                command[2] = 1;
                port.send(command, 3);
                printer.printText("5元");
                printer.feedLine();
                printer.printLine("\n\n");
                printer.printLine("--------------完--------------");
                printer.feedLine();
                break;
            // The canned receipt is a single printLine call. Its text is written with Unicode
            // escapes and CRLF line breaks and ends in a run of blank lines.
            case R.id.Receiptbutton:
                printer.printLine("         \u51ed\u5355\r\n\r\n\u5546\u6237\u540d            \u67d0\u67d0\u5546\u5e97\r\n\u5730\u5740               B\u680bA\u5355\u51431\u697c,\r\n           OPQR\u5de5\u4e1a\u56ed,\r\n\u670d\u52a1\u7535\u8bdd   +01-23456789\r\n\r\n\u4ea7\u54c1            \u6570\u91cf       \u5355\u4ef7\r\nCafe mocha       2          7.5$\r\nCafe latte       1          7.0$\r\n\u603b\u8ba1                       29.5$\r\n\r\n                        \u8c22\u8c22\r\n\r\n\r\n\r\n\r\n\r\n");
                break;
            case R.id.Feed:
                // These eight bytes come from an inline array rather than from port.buffer, and
                // they are sent as given before GS FF.
                PrinterManager.serialPort.send(new byte[]{31, 27, 31, -128, 4, 5, 6, 68}, 8);
                // GS FF
                port = PrinterManager.serialPort;
                // GS FF has no parameter byte, so only two bytes of the buffer are sent.
                command = port.buffer;
                command[0] = 29;
                command[1] = 12;
                port.send(command, 2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);

        // The static port is assigned first in onCreate, because the onClick cases and the version
        // query below reach it through PrinterManager.serialPort.
        PrinterManager.serialPort = new SerialPrinterPort();
        printer = new PrinterManager();
        Toast.makeText(this, "正在打开......", Toast.LENGTH_SHORT).show();
        //在子线程中打开串口
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Power-on is followed by a 2000 ms pause before open. An interrupt during the
                    // pause is only logged, and open still goes ahead.
                    printer.openPower();
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // open returning 0 counts as success; any other value shows the failure toast.
                // Both toasts go through runOnUiThread because this code runs off the main thread.
                boolean rs = (printer.open("/dev/ttyMSM2", 115200) == 0);
                if (rs) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PrintActivity.this, "串口打开成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PrintActivity.this, "串口打开失败", Toast.LENGTH_SHORT).show();

                        }
                    });
                }
            }
        }).start();
        // The buttons are looked up after setContentView. They all share this activity as their
        // listener, so onClick tells them apart by view id.
        receiptButton = (Button) findViewById(R.id.Receiptbutton);
        logoButton = (Button) findViewById(R.id.logoswitchbutton);
        serialButton = (Button) findViewById(R.id.serialswitchbutton);
        textButton = (Button) findViewById(R.id.txt);
        printReceiptButton = (Button) findViewById(R.id.print_bmp);
        feedButton = (Button) findViewById(R.id.Feed);
        versionText = (TextView) findViewById(R.id.version);
        receiptButton.setOnClickListener(this);
        logoButton.setOnClickListener(this);
        serialButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        printReceiptButton.setOnClickListener(this);
        feedButton.setOnClickListener(this);
        //获取打印机的版本 (GS I 3)
        byte[] ret = new byte[50];
        // The GS I 3 version query goes through the same shared buffer and is sent from the main
        // thread. Its reply is read into ret, at most 50 bytes.
        SerialPrinterPort port = PrinterManager.serialPort;
        byte[] command = port.buffer;
        command[0] = 29;
        command[1] = 73;
        command[2] = 3;
        port.send(command, 3);
        // Only a positive read count is checked, and only the bytes read become the version string.
        int read = port.read(ret, 50);
        if (read > 0) {
            String version = new String(ret, 0, read);
            versionText.setText("当前版本： " + version);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // close comes before closePower, undoing onCreate's openPower-then-open sequence in
        // reverse.
        printer.close();
        printer.closePower();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Either key code replays the sample receipt by calling onClick with printReceiptButton.
        // Returning true consumes the key, so the default handling does not run.
        if (keyCode == firstKeyCode || keyCode == secondKeyCode) {
            onClick(printReceiptButton);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
