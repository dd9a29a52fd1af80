/*
 * Holds the user name that AuthModelDSQL treats as the administrator.
 */
package com.renritor.db.dsql.model;

public class DSQLConstants {

    public static String ADMIN_USERNAME = "admin";
}
