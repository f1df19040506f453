package com.example.mp3cutter.Activity;
public class ActivityHome extends androidx.appcompat.app.AppCompatActivity {}
