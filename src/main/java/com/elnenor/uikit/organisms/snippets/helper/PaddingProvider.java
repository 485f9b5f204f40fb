package com.elnenor.uikit.organisms.snippets.helper;

/** Snippet data that pads its own view when it has a coloured background. */
public interface PaddingProvider {
    int getSideSpacing();

    int getVerticalPadding();
}
