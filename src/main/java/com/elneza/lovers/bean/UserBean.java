package com.elneza.lovers.bean;

/**
 * UserBean 用户bean
 */

public class UserBean {

}
