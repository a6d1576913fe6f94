package org.andengine.entity.scene;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. The root of what is shown. */
public class Scene extends Entity {
}
