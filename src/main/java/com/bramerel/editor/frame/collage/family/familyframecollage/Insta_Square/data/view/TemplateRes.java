/*
 * Image resource type that adds no fields or behaviour beyond WBImageRes.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.view;

public class TemplateRes extends WBImageRes {

    public TemplateRes()
    {

    }
}
