// Stand-in for Minecraft's LevelChunk: y -64 to 319.
package net.minecraft.world.level.chunk;

import java.util.stream.Stream;

public class LevelChunk {
    private final LevelChunkSection[] sections;
    private boolean unsaved;

    public LevelChunk() { sections = Stream.generate(LevelChunkSection::new).limit(24).toArray(LevelChunkSection[]::new); }

    public LevelChunkSection[] getSections() { return sections; }

    public void markUnsaved() { unsaved = true; }

    public boolean isUnsaved() { return unsaved; }
}
