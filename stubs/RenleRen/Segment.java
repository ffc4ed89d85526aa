// Stand-in: the segment of a buffer that SegmentPool pools. Okio 1.x keeps its own Segment
// package-private, so this replaces just the fields the pool reads and writes.
package RenleRen;

final class Segment {
  Segment next;
  Segment prev;
  boolean shared;
  int pos;
  int limit;
}
