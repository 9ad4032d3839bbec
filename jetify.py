#!/usr/bin/env python3
"""Rewrites the old support-library class names in a jar's classes to their AndroidX names, as Gradle's
jetifier does for a library built before AndroidX (AHBottomNavigation 2.2.0). Usage: jetify.py <classes dir>"""
import os, struct, sys

MAP = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/design/widget/FloatingActionButton': 'com/google/android/material/floatingactionbutton/FloatingActionButton',
    'android/support/design/widget/Snackbar': 'com/google/android/material/snackbar/Snackbar',
    'android/support/design/widget/TabLayout': 'com/google/android/material/tabs/TabLayout',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/graphics/drawable/DrawableCompat': 'androidx/core/graphics/drawable/DrawableCompat',
    'android/support/v4/view/animation/LinearOutSlowInInterpolator': 'androidx/interpolator/view/animation/LinearOutSlowInInterpolator',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/view/': 'androidx/core/view/',
    'android/support/v7/content/res/AppCompatResources': 'androidx/appcompat/content/res/AppCompatResources',
    'android/support/v7/widget/PopupMenu': 'androidx/appcompat/widget/PopupMenu',
}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(text):
    for old, new in MAP.items():
        text = text.replace(old.encode(), new.encode())
    return text


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            size = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = rename(data[pos + 3:pos + 3 + size])
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + size
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b''.join(out)


for root, _, names in os.walk(sys.argv[1]):
    for name in names:
        if name.endswith('.class'):
            path = os.path.join(root, name)
            with open(path, 'rb') as f:
                data = f.read()
            with open(path, 'wb') as f:
                f.write(jetify(data))
