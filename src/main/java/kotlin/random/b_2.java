package kotlin.random;

public final class b_2 extends Random {
    private final java.util.Random source = new java.util.Random();

    @Override
    public int nextBits(int bitCount) {
        return (source.nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
