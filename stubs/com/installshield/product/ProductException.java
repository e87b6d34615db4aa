/* Stand-in for the installer host's action failure; not its maker's code. */
package com.installshield.product;

public class ProductException extends Exception
{
}
