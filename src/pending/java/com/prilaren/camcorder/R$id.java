/*
 * Empty final class in this package with no fields or methods.
 */
package com.prilaren.camcorder;

public final class R$id {
}
