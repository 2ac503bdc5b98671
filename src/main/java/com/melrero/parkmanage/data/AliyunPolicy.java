package com.melrero.parkmanage.data;

/**
 * 阿里云上传凭证
 */
public class AliyunPolicy extends BaseBean {

}
