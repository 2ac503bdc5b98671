/*
 * Lets the user fill a plate field by scanning. onCreate opens the shared ScanManager and hands it
 * a callback that writes each scan result into etPlate, and onDestroy closes it. A scan starts
 * from the confirm button, which first passes the spinner's charset position to the scanner, or
 * from either hardware trigger key. The cancel button stops the scan. Each start clears etPlate
 * first, so only the new result shows.
 */
package com.melrero.parkmanage.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.melrero.parkmanage.R;

import common.hardware.scanner.ScanManager;

import java.util.ArrayList;
import java.util.List;

public class ScanActivity extends Activity {
	public Button confirmButton;
	public Button cancelButton;
	public EditText etPlate;
	public ScanManager scanner;
	public Spinner charsetSpinner;
	public List<String> charsets;
	public ArrayAdapter<String> charsetAdapter;

	/**
	 * Set as scanner.listener in onCreate; each result replaces the whole text of etPlate rather
	 * than being appended to it.
	 */
	public ScanManager.ScanCallback scanListener = new ScanManager.ScanCallback() {
		@Override
		public void getScanResult(String barcode) {
			etPlate.setText(barcode);
		}
	};

	// Hardware scan trigger key codes
	public int primaryKeyCode = 135;
	public int secondaryKeyCode = 132;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan);

		scanner = ScanManager.instance;
		scanner.open();
		scanner.listener = scanListener;

		etPlate = (EditText) findViewById(R.id.et_plate);
		confirmButton = (Button) findViewById(R.id.confirm_barcode_button);
		cancelButton = (Button) findViewById(R.id.cancel_barcode_button);

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				etPlate.setText("");
				// charsetSpinner is assigned further down in onCreate, which works because this
				// only runs on a click after onCreate has finished. Position 0 is UTF-8 and 1 is
				// GB2312, in list order.
				scanner.charsetIndex = charsetSpinner.getSelectedItemPosition();
				scanner.startScan();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scanner.stopScan();
			}
		});
		confirmButton.requestFocus();

		charsetSpinner = (Spinner) findViewById(R.id.charset_spinner);
		charsets = new ArrayList<String>();
		charsets.add("UTF-8");
		charsets.add("GB2312");
		charsetAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, charsets);
		charsetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		charsetSpinner.setAdapter(charsetAdapter);
		// Index 0, UTF-8, is what the first confirm click sends if the user changes nothing.
		charsetSpinner.setSelection(0);
	}

	@Override
	public void onDestroy() {
		scanner.close();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike the confirm button, the trigger keys start a scan without updating charsetIndex.
		// For these keys super.onKeyDown is skipped and false is returned.
		if ((keyCode == primaryKeyCode) || (keyCode == secondaryKeyCode)) {
			etPlate.setText("");
			scanner.startScan();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
