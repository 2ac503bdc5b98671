/*
 * Holds an SMS code request: the phone number, the image code and a numeric type, with plain
 * getters and setters.
 */
package com.melrero.parkmanage.request;

import com.melrero.parkmanage.data.BaseBean;

/**
 * 短信验证码实体类
 */
public class SmsEntity extends BaseBean {
    public String imageCode;//图形验证码
    public String phone;//手机号码
    /**
     * The values type may take are not defined in this class; it defaults to 0.
     */
    public int type;
    
    
    
    public String getImageCode() {
        return imageCode;
    }
    public String getPhone() {
        return phone;
    }
    public int getType() {
        return type;
    }
    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setType(int type) {
        this.type = type;
    }
    
    
}
