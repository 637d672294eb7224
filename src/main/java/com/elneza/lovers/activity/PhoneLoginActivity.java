package com.elneza.lovers.activity;

import android.support.v7.app.AppCompatActivity;

public class PhoneLoginActivity extends AppCompatActivity {
}
