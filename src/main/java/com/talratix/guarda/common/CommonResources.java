/*
 * Has no members, and its private constructor prevents creating any instance.
 */
package com.talratix.guarda.common;

public final class CommonResources
{
    private CommonResources()
    {
    }
}
