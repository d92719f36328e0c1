package com.ralvivik.hischool.adapter;
