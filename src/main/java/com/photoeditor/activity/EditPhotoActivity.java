package com.photoeditor.activity;

import app.base.BaseActivity;

public class EditPhotoActivity extends BaseActivity {
}
