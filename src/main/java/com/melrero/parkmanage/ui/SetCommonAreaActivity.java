/*
 * Lets the user enter and save a default plate prefix: a province character and one letter. A
 * KeyboardView switches between a province keyboard and a letter/number keyboard. onKey uses each
 * key code as an index into provinces or plateChars and fills plateTextViews[0] and [1], with
 * inputIndex tracking the slot to write next. Saved values prefill both slots, and onNotifyClick
 * stores them back and closes.
 */
package com.melrero.parkmanage.ui;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melrero.parkmanage.R;

public class SetCommonAreaActivity extends BaseActivity {
  /**
   * Seven slots are looked up, but only slots 0 and 1 are read or written in this activity.
   */
  public TextView[] plateTextViews;
  public KeyboardView keyboardView;
  public Keyboard provinceKeyboard;
  public Keyboard letterKeyboard;
  public String[] provinces;
  public String[] plateChars;
  /**
   * 0 means the province slot is next, 1 the letter slot, and 2 that the letter has just been
   * entered.
   */
  public int inputIndex = 1;

  @Override
  public void initData() {
    plateTextViews = new TextView[7];
    plateTextViews[0] = (TextView) findViewById(R.id.tv_plate0);
    plateTextViews[1] = (TextView) findViewById(R.id.tv_plate1);
    plateTextViews[2] = (TextView) findViewById(R.id.tv_plate2);
    plateTextViews[3] = (TextView) findViewById(R.id.tv_plate3);
    plateTextViews[4] = (TextView) findViewById(R.id.tv_plate4);
    plateTextViews[5] = (TextView) findViewById(R.id.tv_plate5);
    plateTextViews[6] = (TextView) findViewById(R.id.tv_plate6);
    provinceKeyboard = new Keyboard(this, R.xml.plate_province);
    letterKeyboard = new Keyboard(this, R.xml.plate_letter_number);
    keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
    keyboardView.setEnabled(true);
    keyboardView.setPreviewEnabled(false);
    keyboardView.setOnKeyboardActionListener(keyboardListener);
    // onKey indexes this 34-entry array with the province keyboard's key code, so those codes must
    // fall in 0..33.
    provinces = new String[] {"京", "津", "冀","鲁", "晋", "蒙","辽", "吉", "黑","沪", "苏", "浙",
        "皖", "闽", "赣","豫", "鄂", "湘", "粤", "桂","渝", "川", "贵", "云","藏", "陕", "甘", "青",
        "琼", "新", "港", "澳", "台", "宁"};
    // Letter/number key codes index these 36 entries: codes 0 to 9 are digits, and codes 10 to 35
    // are letters.
    plateChars = new String[] {"0","1","2","3","4","5","6","7","8","9","Q","W","E","R","T",
        "Y","U","I","O","P","A","S","D","F","G","H","J","K","L","Z","X","C","V","B","N","M"};
    int visibility = keyboardView.getVisibility();
    // The keyboard is always shown on entry, whatever visibility the layout gave it.
    if (visibility == View.GONE || visibility == View.INVISIBLE) {
      keyboardView.setVisibility(View.VISIBLE);
    }
    plateTextViews[0].setText(preferenceStore.getProvince());
    plateTextViews[1].setText(preferenceStore.getCity());
    // With a saved province, input starts at the letter slot, so the next letter replaces the
    // saved city; otherwise it starts at the province.
    if (!TextUtils.isEmpty(preferenceStore.getProvince())) {
      inputIndex = 1;
      keyboardView.setKeyboard(letterKeyboard);
    } else {
      inputIndex = 0;
      keyboardView.setKeyboard(provinceKeyboard);
    }
    actionBarHolder.tvOptions.setText("确定");
  }

  @Override public int getLayoutId() {
    return R.layout.activity_set_common_area;
  }

  @Override public String getTitleText() {
    return "设置常用地区";
  }

  public KeyboardView.OnKeyboardActionListener keyboardListener = new KeyboardView.OnKeyboardActionListener() {
    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
      // key code 112 clears the current character and steps back
      if (primaryCode == 112) {
        // After the letter the index is past it, at 2; the letter is the character to clear.
        if (inputIndex >= 2) inputIndex = 1;
        // Trace with both slots filled: index 2 becomes 1, slot 1 is cleared, the index drops to 0
        // and the province keyboard returns. A second delete clears slot 0, and the index, now -1,
        // is clamped back to 0.
        plateTextViews[inputIndex].setText("");
        inputIndex--;
        if (inputIndex < 1) {
          keyboardView.setKeyboard(provinceKeyboard);
        }
        if (inputIndex < 0) {
          inputIndex = 0;
        }
      } else {
        if (inputIndex == 0) {
          // After a province is chosen, input moves to the letter slot and the letter keyboard.
          plateTextViews[0].setText(provinces[primaryCode]);
          inputIndex = 1;
          keyboardView.setKeyboard(letterKeyboard);
        } else {
          if (inputIndex >= 1) {
            //若用户乱点后输入数字，不算入有效输入
            if (!plateChars[primaryCode].matches("[A-Z]{1}")) {
              return;
            }
          }
          // Typing a letter when one is already there (index 2) writes slot 1 again. For example,
          // entering A and then B leaves B, so slot 1 always holds the latest letter.
          if (inputIndex >= 2) {
            inputIndex = 1;
          }
          plateTextViews[inputIndex].setText(plateChars[primaryCode]);
          inputIndex++;
        }
      }
    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }
  };

  @Override public boolean showOptions() {
    return true;
  }

  @Override public void onNotifyClick(View v) {
    String province = plateTextViews[0].getText().toString();
    String city = plateTextViews[1].getText().toString();
    // Both the province and the letter must be present; otherwise a prompt is shown and nothing is
    // saved.
    if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
      showToast("请输入完整");
      return;
    }
    // These raw "province" and "city" keys are written separately; the prefill reads them back
    // through getProvince and getCity.
    preferenceStore.preferences.edit().putString("province", province).apply();
    preferenceStore.preferences.edit().putString("city", city).apply();
    finish();
  }
}
