/*
 * Declares an ActiveAndroid model mapped to "account_table", with no columns.
 */
package com.ralvivik.hischool.discard.event;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

@Table(name = "account_table")
public class AccountMode extends Model {

}
